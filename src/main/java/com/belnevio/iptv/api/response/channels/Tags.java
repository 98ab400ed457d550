/*
 * Holds media stream tags that Gson reads from JSON, with @SerializedName mapping each key to a
 * camelCase field. Every tag appears twice, once under its plain key and once under the same key
 * with an -eng suffix. The two copies go into separate fields that nothing here compares or
 * merges. Tags is not a Realm model, and a key absent from the JSON leaves its field at 0 or null.
 */
package com.belnevio.iptv.api.response.channels;

import com.google.gson.annotations.SerializedName;

public class Tags {

	/**
	 * Counts are int, except the byte counts below. Gson throws on a value above 2147483647 or
	 * with a fraction rather than clipping it.
	 */
	@SerializedName("BPS")
	private int bps;

	/**
	 * Filled only from the -eng key, so when the JSON has only BPS this stays 0.
	 */
	@SerializedName("BPS-eng")
	private int bpsEng;

	/**
	 * A clock-style time such as 01:32:10.480000000, kept as text.
	 */
	@SerializedName("DURATION")
	private String duration;

	/**
	 * Text like duration, read separately from the -eng key.
	 */
	@SerializedName("DURATION-eng")
	private String durationEng;

	/**
	 * Frame count as an int, subject to the int limits noted above.
	 */
	@SerializedName("NUMBER_OF_FRAMES")
	private int numberOfFrames;

	@SerializedName("NUMBER_OF_FRAMES-eng")
	private int numberOfFramesEng;

	/**
	 * long, as a stream can be over 2147483647 bytes.
	 */
	@SerializedName("NUMBER_OF_BYTES")
	private long numberOfBytes;

	/**
	 * Uses the same long type as numberOfBytes, so the -eng value fits the same range.
	 */
	@SerializedName("NUMBER_OF_BYTES-eng")
	private long numberOfBytesEng;
	
	/**
	 * Keys beginning with an underscore map here, and every statistics value is kept as a string.
	 */
	@SerializedName("_STATISTICS_WRITING_APP")
	private String statisticsWritingApp;
	
	@SerializedName("_STATISTICS_WRITING_APP-eng")
	private String statisticsWritingAppEng;
	
	/**
	 * The date stays as text; nothing in this class parses it or applies a time zone.
	 */
	@SerializedName("_STATISTICS_WRITING_DATE_UTC")
	private String statisticsWritingDateUtc;
	
	@SerializedName("_STATISTICS_WRITING_DATE_UTC-eng")
	private String statisticsWritingDateUtcEng;
	
	/**
	 * Held as a single string; nothing here splits it into separate tag names.
	 */
	@SerializedName("_STATISTICS_TAGS")
	private String statisticsTags;
	
	@SerializedName("_STATISTICS_TAGS-eng")
	private String statisticsTagsEng;

	/**
	 * Returns 0 when the BPS key was absent, which cannot be told apart from a real 0.
	 */
	public int getBps() {
		return bps;
	}

	public void setBps(int bps) {
		this.bps = bps;
	}

	public int getBpsEng() {
		return bpsEng;
	}

	public void setBpsEng(int bpsEng) {
		this.bpsEng = bpsEng;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDurationEng() {
		return durationEng;
	}

	public void setDurationEng(String durationEng) {
		this.durationEng = durationEng;
	}

	public int getNumberOfFrames() {
		return numberOfFrames;
	}

	public void setNumberOfFrames(int numberOfFrames) {
		this.numberOfFrames = numberOfFrames;
	}

	public int getNumberOfFramesEng() {
		return numberOfFramesEng;
	}

	public void setNumberOfFramesEng(int numberOfFramesEng) {
		this.numberOfFramesEng = numberOfFramesEng;
	}

	public long getNumberOfBytes() {
		return numberOfBytes;
	}

	public void setNumberOfBytes(long numberOfBytes) {
		this.numberOfBytes = numberOfBytes;
	}

	public long getNumberOfBytesEng() {
		return numberOfBytesEng;
	}

	public void setNumberOfBytesEng(long numberOfBytesEng) {
		this.numberOfBytesEng = numberOfBytesEng;
	}

	public String getStatisticsWritingApp() {
		return statisticsWritingApp;
	}

	public void setStatisticsWritingApp(String statisticsWritingApp) {
		this.statisticsWritingApp = statisticsWritingApp;
	}

	public String getStatisticsWritingAppEng() {
		return statisticsWritingAppEng;
	}

	public void setStatisticsWritingAppEng(String statisticsWritingAppEng) {
		this.statisticsWritingAppEng = statisticsWritingAppEng;
	}

	public String getStatisticsWritingDateUtc() {
		return statisticsWritingDateUtc;
	}

	public void setStatisticsWritingDateUtc(String statisticsWritingDateUtc) {
		this.statisticsWritingDateUtc = statisticsWritingDateUtc;
	}

	public String getStatisticsWritingDateUtcEng() {
		return statisticsWritingDateUtcEng;
	}

	public void setStatisticsWritingDateUtcEng(String statisticsWritingDateUtcEng) {
		this.statisticsWritingDateUtcEng = statisticsWritingDateUtcEng;
	}

	public String getStatisticsTags() {
		return statisticsTags;
	}

	public void setStatisticsTags(String statisticsTags) {
		this.statisticsTags = statisticsTags;
	}

	public String getStatisticsTagsEng() {
		return statisticsTagsEng;
	}

	public void setStatisticsTagsEng(String statisticsTagsEng) {
		this.statisticsTagsEng = statisticsTagsEng;
	}
	
}
