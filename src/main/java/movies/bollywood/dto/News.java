package movies.bollywood.dto;

/**
 * @info DTO class for News
 * 
 */
public class News {

}
