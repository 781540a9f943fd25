/*
 * Immutable row of the users table, built by UserDatabase and read by CatchUpActivity for the
 * account and server.
 */
package app.data;

/** The logged-in account: its password is also the parental PIN. */
public class UserDetails {
    public final int userId;
    /**
     * password is never null when UserDatabase builds the row, because a NULL column becomes an
     * empty string.
     */
    public final String username, password, serverUrl, email;

    public UserDetails(int userId, String username, String password, String serverUrl, String email) {
        this.userId = userId;
        this.username = username;
        this.password = password;
        this.serverUrl = serverUrl;
        this.email = email;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getEmail() {
        return email;
    }
}
