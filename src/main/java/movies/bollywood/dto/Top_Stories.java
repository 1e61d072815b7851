package movies.bollywood.dto;

/**
 * @info DTO class for the top stories of the home page
 *
 */
public class Top_Stories {

}
