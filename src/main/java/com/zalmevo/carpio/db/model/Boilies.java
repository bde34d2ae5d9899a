/*
 * Persisted bait entry with ORMLite fields for name, size, colour and pop-up flag, linked by id to
 * a manufacturer and a boilies type. Most setters call setModified from Syncable to mark the row
 * for sync; setId and setStatus do not. Display text is built from name and size, optionally
 * formatted with the manufacturer name looked up through the ManufacturerDao singleton.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.db.dao.ManufacturerDao;

public class Boilies extends Syncable {

    private static final String SPACE = " ";
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int idManufacturer;
    @DatabaseField
    private String name;
    /**
     * Default hex colour kept until setColor is called.
     */
    @DatabaseField
    private String color = "#808080";
    @DatabaseField
    private boolean isPopUp = false;
    @DatabaseField
    private int size;
    /**
     * Starts at -1; setStatus changes it without marking the entity modified.
     */
    @DatabaseField
    private int status = -1;
    @DatabaseField
    private int idBoiliesType;

    /**
     * Package-private no-arg constructor for row loading; fields keep their declared defaults.
     */
    Boilies() {
        // data loading constructor
    }

    public Boilies(int size, String name) {
        setSize(size);
        setName(name);
    }

    /**
     * For example name "Fruit" and size 16 give "Fruit 16".
     */
    private String getNameSizeString() {
        return name + SPACE + size;
    }

    /**
     * uiFormatString receives two arguments, the name-size text first and the manufacturer name
     * second. With a manufacturer, the DAO is queried twice, once in hasManufacturer and once in
     * getManufacturerName.
     */
    public String getDisplayString(boolean includeManufacturerName, String uiFormatString) {
        String result = null;
        if (includeManufacturerName && hasManufacturer()) {
            result = String.format(uiFormatString, getNameSizeString(), getManufacturerName());
        } else {
            result = getNameSizeString();
        }
        return result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
        setModified();
    }

    public int getSize() {
        return size;
    }

    public void setName(String name) {
        this.name = name;
        setModified();
    }

    public String getName() {
        return name;
    }

    public void setIdManufacturer(int manufacturerId) {
        this.idManufacturer = manufacturerId;
        setModified();
    }

    public int getIdManufacturer() {
        return idManufacturer;
    }

    public String getManufacturerName() {
        Manufacturer manufacturer = ManufacturerDao.getInstance().getById(idManufacturer);
        return manufacturer != null ? manufacturer.getNameFormatted() : "";
    }

    /**
     * Runs a DAO lookup on every call; an id with no matching manufacturer gives false.
     */
    public boolean hasManufacturer() {
        return ManufacturerDao.getInstance().getById(idManufacturer) != null;
    }

    public void setPopUp(boolean isPopUp) {
        this.isPopUp = isPopUp;
        setModified();
    }

    public boolean isPopUp() {
        return isPopUp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        setModified();
    }

    public void setIdBoiliesType(int idBoiliesType) {
        this.idBoiliesType = idBoiliesType;
        setModified();
    }

    public int getIdBoiliesType() {
        return idBoiliesType;
    }
}
