/*
 * Groups search results as movie and celebrity arrays, plus a searchDTO array of this same type
 * that lets results nest. All fields are public and start null.
 */
package movies.bollywood.dto;

public class SearchDTO {
	
	public MoviesDTO[] movies;
	public CelebrityDTO[] celebrity;
	public SearchDTO[] searchDTO;
	public MoviesDTO[] getMovies() {
		return movies;
	}
	public void setMovies(MoviesDTO[] movies) {
		this.movies = movies;
	}
	public CelebrityDTO[] getCelebrity() {
		return celebrity;
	}
	public void setCelebrity(CelebrityDTO[] celebrity) {
		this.celebrity = celebrity;
	}
	public SearchDTO[] getSearchDTO() {
		return searchDTO;
	}
	public void setSearchDTO(SearchDTO[] searchDTO) {
		this.searchDTO = searchDTO;
	}
	
	

}
