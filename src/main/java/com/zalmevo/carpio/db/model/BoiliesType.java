/*
 * Persisted bait type tied to a manufacturer id, keeping the sizes it comes in as one comma-joined
 * string. addSize and removeSize parse that string into a list, change it, sort it ascending and
 * write it back, so the stored text stays sorted; addSize also skips duplicates. getSizesList and
 * getUIFormattedSizes read the same string for callers and display. Setters other than setId mark
 * the entity modified for sync.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.db.dao.ManufacturerDao;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BoiliesType extends Syncable implements Serializable {

    /**
     * Defaults applied by the public constructor: pop-up types get 10 and the pop-up colour,
     * others get 16 and the boilies colour.
     */
    public static final int DEFAULT_POPUP_SIZE = 10;
    public static final int DEFAULT_BOILIES_SIZE = 16;
    public static final String DEFAULT_BOILIES_COLOR = "#B0170F";
    public static final String DEFAULT_POPUP_COLOR = "#F5E107";
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int idManufacturer;
    @DatabaseField
    private String name;
    /**
     * The public constructor always replaces this with one of the two colour constants.
     */
    @DatabaseField
    private String color = "#CC441E";
    @DatabaseField
    private boolean isPopUp = false;
    /**
     * Comma-joined sizes with a leading comma, such as ",10,16"; null means no sizes.
     */
    @DatabaseField
    private String sizes;

    BoiliesType() {
        // data loading constructor
    }

    /**
     * Starting with sizes null, the single addSize call leaves sizes as ",16" for a normal type or
     * ",10" for a pop-up.
     */
    public BoiliesType(int manufacturerId, String name, boolean isPopUp) {
        setIdManufacturer(manufacturerId);
        setName(name);
        setPopUp(isPopUp);
        if (!isPopUp) {
            addSize(DEFAULT_BOILIES_SIZE);
            setColor(DEFAULT_BOILIES_COLOR);
        } else {
            addSize(DEFAULT_POPUP_SIZE);
            setColor(DEFAULT_POPUP_COLOR);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
        setModified();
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

    public void setPopUp(boolean isPopUp) {
        this.isPopUp = isPopUp;
        setModified();
    }

    public boolean isPopUp() {
        return isPopUp;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        setModified();
    }

    /**
     * Removes only the first matching entry; a size not present leaves the list as it was but
     * still re-sorts, rewrites and marks modified.
     */
    public void removeSize(int size) {
        List<Integer> sizesList = asList(this.sizes);
        sizesList.remove(Integer.valueOf(size));
        Collections.sort(sizesList);
        this.sizes = asString(sizesList);
        setModified();
    }

    /**
     * Adding 12 to ",10,16" gives ",10,12,16"; adding 16 again changes nothing but still marks
     * modified.
     */
    public void addSize(int size) {
        List<Integer> sizesList = asList(this.sizes);
        if (!sizesList.contains(size)) {
            sizesList.add(size);
        }
        Collections.sort(sizesList);
        this.sizes = asString(sizesList);
        setModified();
    }

    /**
     * Empty pieces are skipped, which absorbs the leading comma asString writes: ",10,16" splits
     * into "", "10", "16". A non-numeric piece makes Integer.parseInt throw NumberFormatException.
     */
    private List<Integer> asList(String sizes) {
        List<Integer> result = null;
        if (sizes == null) {
            result = new LinkedList<Integer>();
        } else {
            String[] sizesArray = sizes.split(",");
            result = new LinkedList<Integer>();
            for (String aSizesArray : sizesArray) {
                if (!"".equals(aSizesArray)) {
                    result.add(Integer.parseInt(aSizesArray));
                }
            }
        }
        return result;
    }

    /**
     * Prefixes each element with a comma, so [10, 16] becomes ",10,16" and an empty list becomes
     * the empty string.
     */
    private static String asString(List<Integer> sizesList) {
        String result = "";
        for (Integer aSizesList : sizesList) {
            result += "," + aSizesList;
        }
        return result;
    }

    /**
     * Joins with ", " and then cuts the trailing two characters: [10, 16] gives "10, 16"; no sizes
     * gives the empty string.
     */
    public String getUIFormattedSizes() {
        String result = "";
        List<Integer> sizesList = getSizesList();
        if (sizesList.size() != 0) {
            String tmpResult = "";
            for (Integer aSizesList : sizesList) {
                tmpResult += aSizesList;
                tmpResult += ", ";
            }
            result = tmpResult.substring(0, tmpResult.length() - 2);
        }
        return result;
    }

    /**
     * Returns a new list parsed from the stored string each time, so changing it does not change
     * this entity.
     */
    public List<Integer> getSizesList() {
        return asList(sizes);
    }
}
