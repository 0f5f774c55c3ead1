/*
 * Carries one dealer's record as eight String fields filled through setters. Nothing here checks,
 * trims or converts a value, so the getters return exactly what a caller stored.
 */
package wheels.neo.com.neowheels.model;

/**
 * One dealer as the dealer search returns it. All values are Strings.
 */
public class DealersInfo {
    /**
     * Every field starts null and stays null until its setter runs, so a getter returns null for
     * anything never filled.
     */
    private String id;
    private String zone;
    private String name;
    private String address;
    private String city;
    private String state;
    private String contact;
    private String email;

    public void setId(String id) {
        this.id = id;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
