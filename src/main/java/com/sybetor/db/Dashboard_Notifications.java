/*
 * Holds one row of DASHBOARD__NOTIFICATIONS as a plain data object with sixteen fields and their
 * getters and setters. Dashboard_NotificationsDao fills it column by column and writes it back
 * through bindValues. id is the only non-String field and serves as the row key; every other
 * field, including dates, times and priority, is stored and returned as unparsed text.
 */
package com.sybetor.db;

/**
 * Entity mapped to table "DASHBOARD__NOTIFICATIONS": a festival or special-day notification.
 * notification_id is the server's id and is not the row key; rows are matched by title and start_date.
 */
public class Dashboard_Notifications {

    /**
     * This is the row key. It stays null until the entity is inserted, after which the DAO sets it
     * from the new rowid.
     */
    private Long id;
    private String notification_id;
    /**
     * Dates and times are kept as four separate strings exactly as supplied. Nothing in this class
     * or its DAO parses, combines or validates them.
     */
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;
    private String title;
    private String description;
    private String event_type;
    private String notification_text;
    private String search_keywords;
    private String country;
    private String country_code;
    /**
     * Stored as text, so ordering by it compares characters, and "10" comes before "2".
     */
    private String hannah_priority;
    /**
     * Neither this class nor its DAO fills created or modified automatically; they hold whatever
     * the caller sets.
     */
    private String created;
    private String modified;

    /**
     * Leaves every field null, id included. Inserting such an object right away stores a row whose
     * only value is the id SQLite assigns.
     */
    public Dashboard_Notifications() {
    }

    /**
     * Arguments follow column order, as readEntity in Dashboard_NotificationsDao passes them.
     */
    public Dashboard_Notifications(Long id, String notification_id, String start_date, String end_date, String start_time, String end_time, String title, String description, String event_type, String notification_text, String search_keywords, String country, String country_code, String hannah_priority, String created, String modified) {
        this.id = id;
        this.notification_id = notification_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.title = title;
        this.description = description;
        this.event_type = event_type;
        this.notification_text = notification_text;
        this.search_keywords = search_keywords;
        this.country = country;
        this.country_code = country_code;
        this.hannah_priority = hannah_priority;
        this.created = created;
        this.modified = modified;
    }

    public Long getId() {
        return id;
    }

    /**
     * Dashboard_NotificationsDao.updateKeyAfterInsert also calls this. Setting null makes the
     * DAO's hasKey return false, and a later insert then binds no id, so SQLite assigns a new one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The DAO never derives this value from id or id from it; the two are stored in separate
     * columns.
     */
    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public String getSearch_keywords() {
        return search_keywords;
    }

    public void setSearch_keywords(String search_keywords) {
        this.search_keywords = search_keywords;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getHannah_priority() {
        return hannah_priority;
    }

    public void setHannah_priority(String hannah_priority) {
        this.hannah_priority = hannah_priority;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

}
