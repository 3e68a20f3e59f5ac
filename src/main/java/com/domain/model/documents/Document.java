package com.domain.model.documents;

/**
 * A legal document the user has to accept; url is the page showing it.
 */
public class Document {

    private Long id;
    private String title;
    private String url;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
