/*
 * Address parts turned into display text by format: the street goes on one line with '|' replaced
 * by spaces, then district and city go on the next line joined by a space; null parts are left
 * out.
 */
package app.subscription;


import java.util.ArrayList;
import java.util.List;


public final class DeviceDetails {
    public final String street;
    public final String district;
    public final String city;

    public DeviceDetails(String street, String district, String city) {
        this.street = street;
        this.district = district;
        this.city = city;
    }

    public final String format() {
        String streetLine = street;
        List lines = new ArrayList();
        if (streetLine != null) {
            lines.add(streetLine.replace("|", " "));
        }

        if (district != null || city != null) {
            List cityParts = new ArrayList();
            String part = district;
            if (part != null) {
                cityParts.add(part);
            }

            part = city;
            if (part != null) {
                cityParts.add(part);
            }

            // Example: street "Main|12", district null and city "Lyon" give "Main 12" and "Lyon"
            // on two lines; all three null give an empty string.
            lines.add(String.join(" ", cityParts));
        }

        return String.join("\n", lines);
    }
}
