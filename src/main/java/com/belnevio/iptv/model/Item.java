/*
 * Immutable value holder for one shop entry: an id, a display name, a price as text and two
 * drawable resource ids, all set once in the constructor and only read back through getters.
 */
package com.belnevio.iptv.model;

public class Item {

    private final int id;
    private final String name;
    private final String price;
    private final int image;
    private final int image_back;

    public  Item (int id, String name, String price, int image,int image_back) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.image = image;
        this.image_back = image_back;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getPrice() { return price; }

    public int getImage() { return image; }
    public int getImage_back() { return image_back; }

}
