// Stand-in for Zendesk's com.zendesk.sdk.model.request.CreateRequest (Zendesk Android SDK 1.x): a support request to
// be filed.
package com.zendesk.sdk.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Only subject, description, email and tags are held here; the library's request can also carry
 * attachments and custom fields.
 */
public class CreateRequest {
    private String subject;
    private String description;
    private String email;
    private List<String> tags;

    public CreateRequest() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getTags() {
        return tags == null ? null : new ArrayList<String>(tags);
    }

    public void setTags(List<String> tags) {
        this.tags = tags == null ? null : new ArrayList<String>(tags);
    }
}
