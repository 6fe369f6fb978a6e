/*
 * Mutable data holder with fifteen nullable fields, registered in DaoSession with Hannah_AlbumDao
 * as that DAO's entity type. It has no logic of its own: each field is read and written through a
 * plain getter and setter. Dates, counts and status values are all kept as strings, and only id,
 * album_id and trigger_time use boxed number types.
 */
package com.sybetor.db;

public class Hannah_Album {

    /**
     * Nullable Long key; null means the object has not been given a key yet.
     */
    private Long id;
    /**
     * A separate Integer value from id; the two keys are not tied together anywhere in this class.
     */
    private Integer album_id;
    private String hannah_album_name;
    /**
     * Several ids are held in one String field; nothing here parses or validates its contents.
     */
    private String post_ids;
    private String album_type;
    private String deciding_factor;
    /**
     * freq_count is stored as text, so any numeric use must parse it and handle null or
     * non-numeric input.
     */
    private String freq_count;
    private String freq_period;
    /**
     * from_date and to_date are plain strings with no format check here, so ordering them as
     * strings only matches date order if every writer uses one fixed format.
     */
    private String from_date;
    private String to_date;
    private String album_status;
    /**
     * Boxed Integer: it can be null, and unboxing a null value into an int throws a
     * NullPointerException.
     */
    private Integer trigger_time;
    private String createtime;
    private String onBoarding;
    private String category;

    /**
     * Leaves every field null.
     */
    public Hannah_Album() {
    }

    public Hannah_Album(Long id) {
        this.id = id;
    }

    /**
     * Fifteen positional arguments, eleven of them String; swapping two adjacent String arguments
     * still compiles, so the argument order must match the field order shown above.
     */
    public Hannah_Album(Long id, Integer album_id, String hannah_album_name, String post_ids, String album_type, String deciding_factor, String freq_count, String freq_period, String from_date, String to_date, String album_status, Integer trigger_time, String createtime, String onBoarding, String category) {
        this.id = id;
        this.album_id = album_id;
        this.hannah_album_name = hannah_album_name;
        this.post_ids = post_ids;
        this.album_type = album_type;
        this.deciding_factor = deciding_factor;
        this.freq_count = freq_count;
        this.freq_period = freq_period;
        this.from_date = from_date;
        this.to_date = to_date;
        this.album_status = album_status;
        this.trigger_time = trigger_time;
        this.createtime = createtime;
        this.onBoarding = onBoarding;
        this.category = category;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(Integer album_id) {
        this.album_id = album_id;
    }

    public String getHannah_album_name() {
        return hannah_album_name;
    }

    public void setHannah_album_name(String hannah_album_name) {
        this.hannah_album_name = hannah_album_name;
    }

    public String getPost_ids() {
        return post_ids;
    }

    public void setPost_ids(String post_ids) {
        this.post_ids = post_ids;
    }

    public String getAlbum_type() {
        return album_type;
    }

    public void setAlbum_type(String album_type) {
        this.album_type = album_type;
    }

    public String getDeciding_factor() {
        return deciding_factor;
    }

    public void setDeciding_factor(String deciding_factor) {
        this.deciding_factor = deciding_factor;
    }

    public String getFreq_count() {
        return freq_count;
    }

    public void setFreq_count(String freq_count) {
        this.freq_count = freq_count;
    }

    public String getFreq_period() {
        return freq_period;
    }

    public void setFreq_period(String freq_period) {
        this.freq_period = freq_period;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getAlbum_status() {
        return album_status;
    }

    public void setAlbum_status(String album_status) {
        this.album_status = album_status;
    }

    public Integer getTrigger_time() {
        return trigger_time;
    }

    /**
     * Accepts null, which later unboxing of getTrigger_time must allow for.
     */
    public void setTrigger_time(Integer trigger_time) {
        this.trigger_time = trigger_time;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOnBoarding() {
        return onBoarding;
    }

    public void setOnBoarding(String onBoarding) {
        this.onBoarding = onBoarding;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Last setter; category is a free-form String like the other text fields.
     */
    public void setCategory(String category) {
        this.category = category;
    }

}
