package com.developer.nafis_pc.pricememorizer;

/**
 * One product of the stored price list. Gson writes and reads these fields by name.
 */
public class Product {

    /**
     * These field names are the JSON keys of the stored list, so renaming one leaves saved lists
     * unreadable.
     */
    private int id;
    private String name;
    private String pckType;
    private String weight;
    private int quantity;
    private String type;
    private double price;

    public Product(int id, String name, String pckType, String weight, int quantity, String type, double price) {
        this.id = id;
        this.name = name;
        this.pckType = pckType;
        this.weight = weight;
        this.quantity = quantity;
        this.type = type;
        this.price = price;
    }

    public int getId() {
        return id;
    }
}
