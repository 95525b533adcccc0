/*
 * Member profile as Gson reads it: names, membership and mobile numbers, birth date, gender, grace
 * period and slab data. Gson sets the fields by reflection, and the class offers only getters,
 * with no setters or checks.
 */
package com.fentalin.madancollection.model;

import com.google.gson.annotations.SerializedName;

public class UserProfileDetailsBean {

    /**
     * The field is boxed, so a reply without Status leaves it null rather than false.
     */
    @SerializedName("Status")
    private Boolean status;

    @SerializedName("Firstname")
    private String firstname;

    @SerializedName("Middlename")
    private String middlename;

    @SerializedName("Lastname")
    private String lastname;

    @SerializedName("Membershipno")
    private String membershipno;

    /**
     * CustomerLedgerFragment sends this number with each ledger request, reading it from
     * Singleton.userProfileDetailsBean.
     */
    @SerializedName("Mobileno")
    private String mobileno;

    /**
     * This is kept as the raw string the reply carries; nothing here parses it as a date.
     */
    @SerializedName("Birthshortdate")
    private String birthshortdate;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("Graceperiod")
    private String graceperiod;

    @SerializedName("Slabtype")
    private String slabtype;

    @SerializedName("Slabdetails")
    private String slabdetails;

    public Boolean getStatus() {
        return status;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMembershipno() {
        return membershipno;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getBirthshortdate() {
        return birthshortdate;
    }

    public String getGender() {
        return gender;
    }

    public String getGraceperiod() {
        return graceperiod;
    }

    public String getSlabtype() {
        return slabtype;
    }

    public String getSlabdetails() {
        return slabdetails;
    }
}
