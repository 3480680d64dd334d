// Stand-in for the Freshchat SDK (see Freshchat.java): the chat user's details.
package com.freshchat.consumer.sdk;

public final class FreshchatUser {
    private String firstName;
    private String email;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
