/*
 * Realm record of a movie's details, with Gson annotations on two fields. Its constructor fills
 * every field with an empty string or 0, so getters on a freshly built object return those instead
 * of null.
 */
package com.belnevio.iptv.api.response.channels;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MoviesProperties extends RealmObject {
	private String movie_image;
	@SerializedName("releasedate")
	private String releaseDate;
	private String genre;
	private String rating;
	private String cast;
	private String plot;
	private String director;
	/**
	 * Seconds as an int, held apart from the text duration; nothing here derives one from the
	 * other.
	 */
	private int duration_secs;
	/**
	 * The annotation repeats the field's own name, so it does not change the JSON key.
	 */
	@SerializedName("youtube_trailer")
	private String youtube_trailer;
	private String duration;

    /**
     * Each field is set through its setter, and Gson builds the object with this constructor. A
     * JSON key missing from the input therefore leaves the default given here.
     */
    public MoviesProperties() {
        setMovie_image("");
        setReleaseDate("");
        setGenre("");
        setRating("");
        setCast("");
        setPlot("");
        setDirector("");
        setDuration_secs(0);
        setDuration("");
        setYoutube_trailer("");

    }

    public String getYoutube_trailer() {
		return youtube_trailer;
	}

	public void setYoutube_trailer(String youtube_trailer) {
		this.youtube_trailer = youtube_trailer;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getMovie_image() {
		return movie_image;
	}

	public void setMovie_image(String movie_image) {
		this.movie_image = movie_image;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getCast() {
		return cast;
	}

	public void setCast(String cast) {
		this.cast = cast;
	}

	public String getPlot() {
		return plot;
	}

	public void setPlot(String plot) {
		this.plot = plot;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public int getDuration_secs() {
		return duration_secs;
	}

	public void setDuration_secs(int duration_secs) {
		this.duration_secs = duration_secs;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

}
