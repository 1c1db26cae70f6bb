/*
 * Plain holder for one place's details: id, name, icon, vicinity, photo, phone, rating and
 * address. Values go in through setters and come out through getters or directly.
 */
package ishu.mygofinder;

public class PlaceInfo {

    /**
     * Package-private, so any class in ishu.mygofinder can read these fields even where no getter
     * exists, as with placeId and phone.
     */
    String placeId;
    String name;
    String icon;
    String vicinity;
    String photo;
    String phone;
    /**
     * Stays 0.0 until setRating is called.
     */
    double rating;
    String address;

    public String getIcon()
    {
        return icon;
    }
    public String getVicinity(){
        return vicinity;
    }
    public String getPhoto()
    {
        return photo;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public double getRating() {
        return rating;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }


}
