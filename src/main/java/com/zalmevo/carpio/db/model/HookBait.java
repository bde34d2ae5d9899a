/*
 * Describes the bait on a hook as up to three boilie references held by id (first, pop-up,
 * second), plus free text for any other bait, stored through ORMLite. The constructor asks the
 * application component to inject boiliesDao. Every boilie getter turns its id into a Boilies
 * through that DAO and returns null for the -1 marker. Free text, when it is non-empty, wins in
 * naming, display and type. Otherwise getHookBaitType classifies which ids are set, and the
 * is-predicates test its codes.
 */
package com.zalmevo.carpio.db.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.BoiliesDao;

import javax.inject.Inject;

public class HookBait extends Syncable {

    @Inject
    BoiliesDao boiliesDao;

    /**
     * -1 marks an unset boilie id, and it is also the type code for a bait with nothing set.
     */
    public static int DEFAULT_VALUES = -1;
    
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private int firstBoilieId = DEFAULT_VALUES;
	
	@DatabaseField
	private int secondBoilieId = DEFAULT_VALUES;
	
	@DatabaseField
	private int popUpId = DEFAULT_VALUES;
	
	/**
	 * A non-empty value here overrides all three boilie ids in getBaseName, getDisplayString and
	 * getHookBaitType.
	 */
	@DatabaseField
	private String otherBait = "";
	
	public HookBait() {
        CarpIOApplication.getInstance().getComponent().inject(this);
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setFirstBoilieId(int firstBoilieId) {
		this.firstBoilieId = firstBoilieId;
	}

	public int getFirstBoilieId() {
		return firstBoilieId;
	}
	
	/**
	 * Picks one name in priority order: other bait, first boilie, pop-up, second boilie. It
	 * returns an empty string when none is set, and each fallback step costs another DAO lookup.
	 */
	public String getBaseName() {
		String str = "";
		if (!TextUtils.isEmpty(getOtherBait())) {
			str = getOtherBait();
		} else {
			Boilies firstBoilie = getFirstBoilie();
			if (firstBoilie != null) {
				str = firstBoilie.getName();
			} else {
				Boilies popUp = getPopUp();
				if (popUp != null) {
					str = popUp.getName();
				} else {
					Boilies secondBoilie = getSecondBoilie();
					if (secondBoilie != null) {
						str = secondBoilie.getName();
					}
				}
			}
		}
		return str;		
	}
	
	/**
	 * Joins the first boilie, the pop-up and the second boilie with ", " in that order. For
	 * example, first A and pop-up P with the indicator on give "A, P (popup)"; the indicator sits
	 * right after the pop-up name, ahead of any second boilie.
	 */
	public String getDisplayString(boolean isHTML, String breakTag, boolean addPopUpIndicator) {
		String str = "";
		if (!TextUtils.isEmpty(getOtherBait())) {
			str = getOtherBait();
		} else {
			Boilies b = getFirstBoilie();
			if (b != null) {
				str = append2BaitName(str, b, isHTML, breakTag);
			}
			b = getPopUp();
			if (b != null) {
				str = append2BaitName(str, b, isHTML, breakTag);
				if (addPopUpIndicator) {
					str += " (popup)";
				}
			}
			b = getSecondBoilie();
			if (b != null) {
				str = append2BaitName(str, b, isHTML, breakTag);
			}
		}
		return str;		
	}
	
	public String getDisplayString(boolean isHTML, String breakTag) {
		return getDisplayString(isHTML, breakTag, false);
	}

	private String append2BaitName(String str, Boilies b, boolean isHTML, String breakTag) {
		// The separator is added only when text is already present, so the first name never gets a
		// leading comma.
		if (str.length() > 0) {
			str += ", ";
		}
		str += b.getDisplayString(isHTML, breakTag);
		return str;
	}
	
	public Boilies getFirstBoilie() {
		return firstBoilieId == DEFAULT_VALUES ? null : 
			boiliesDao.getById(firstBoilieId);
	}
	
	public void setSecondBoilieId(int secondBoilieId) {
		this.secondBoilieId = secondBoilieId;
	}

	public int getSecondBoilieId() {
		return secondBoilieId;
	}

	public Boilies getSecondBoilie() {
		return secondBoilieId == DEFAULT_VALUES ? null : 
			boiliesDao.getById(secondBoilieId);
	}
	
	public void setPopUpId(int popUpId) {
		this.popUpId = popUpId;
	}

	public int getPopUpId() {
		return popUpId;
	}
	
	public Boilies getPopUp() {
		return popUpId == DEFAULT_VALUES ? null : 
			boiliesDao.getById(popUpId);
	}
	
	public void setOtherBait(String otherBait) {
		this.otherBait = otherBait;
	}

	public String getOtherBait() {
		return otherBait;
	}
	
	/**
	 * Type codes: 4 other bait; -1 nothing set; 2 pop-up with a first boilie; 1 pop-up without a
	 * first boilie; 3 second boilie with no pop-up; 0 otherwise. For example, first 7, second 9
	 * and no pop-up gives 3. A pop-up with only a second boilie gives 1.
	 */
	public int getHookBaitType() {
		return !TextUtils.isEmpty(otherBait) ? 4 :
			popUpId == DEFAULT_VALUES && firstBoilieId == DEFAULT_VALUES &&
		        secondBoilieId == DEFAULT_VALUES ? DEFAULT_VALUES :
		        popUpId != DEFAULT_VALUES ? (firstBoilieId != DEFAULT_VALUES ? 2 : 1) :
		        secondBoilieId != DEFAULT_VALUES ? 3 : 0;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		HookBait hookBait = (HookBait) o;

		// Equality compares firstBoilieId and otherBait only, and a null otherBait equals only
		// another null.
		if (firstBoilieId != hookBait.firstBoilieId) return false;
		return !(otherBait != null ? !otherBait.equals(hookBait.otherBait) : hookBait.otherBait != null);

	}

	@Override
	public int hashCode() {
		// Mixes the same two fields as equals (31 times the id plus the text hash), so objects
		// that are equal also hash alike. Both methods must change together.
		int result = firstBoilieId;
		result = 31 * result + (otherBait != null ? otherBait.hashCode() : 0);
		return result;
	}

    /**
     * Each predicate tests one getHookBaitType code, so at most one is true, and a bait with
     * nothing set matches none.
     */
    public boolean isSnowMan() {
        return getHookBaitType() == 2;
    }

    public boolean isBoilie() {
        return getHookBaitType() == 0;
    }

    public boolean isPopUp() {
        return getHookBaitType() == 1;
    }

    public boolean isTwoBoilie() {
        return getHookBaitType() == 3;
    }

    public boolean isOtherHookBait() {
        return getHookBaitType() == 4;
    }

}
