/*
 * Holds one purchase bill record that Gson parses from JSON and that Android components pass
 * between each other as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: billDate, storeName and billNo first, then five nullable numbers each
 * preceded by a presence byte, then reviewGiven and shopCode. ProductModel groups lists of these
 * records under a title.
 */
package com.fentalin.madancollection.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalPurchaseList implements Parcelable {

    /**
     * Android rebuilds instances through CREATOR: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<TotalPurchaseList> CREATOR = new Creator<TotalPurchaseList>() {
        @Override
        public TotalPurchaseList createFromParcel(Parcel in) {
            return new TotalPurchaseList(in);
        }

        @Override
        public TotalPurchaseList[] newArray(int size) {
            return new TotalPurchaseList[size];
        }
    };
    /**
     * The numeric fields are boxed so that a missing JSON key stays null; the parcel code keeps
     * that null across a round trip by writing a flag byte before each one.
     */
    @SerializedName("AvgRating")
    @Expose
    private Double avgRating;
    @SerializedName("BillAmt")
    @Expose
    private Float billAmt;
    @SerializedName("BillDate")
    @Expose
    private String billDate;
    @SerializedName("BillNo")
    @Expose
    private String billNo;
    @SerializedName("PointsAccrued")
    @Expose
    private Double pointsAccrued;
    @SerializedName("PointsAdded")
    @Expose
    private Double pointsAdded;
    @SerializedName("PointsRedemed")
    @Expose
    private Double pointsRedemed;
    @SerializedName("ReviewGiven")
    @Expose
    private String reviewGiven;
    @SerializedName("ShopCode")
    @Expose
    private String shopCode;
    @SerializedName("StoreName")
    @Expose
    private String storeName;

    /**
     * The parameter order differs from both the field order and the parcel order, so positional
     * callers must follow this list. For example, the third argument is billAmt and the last one
     * is billDate.
     */
    public TotalPurchaseList(String storeName, String billNo, Float billAmt, Double pointsAdded, Double pointsAccrued, Double pointsRedemed, Double avgRating, String reviewGiven, String shopCode, String billDate) {
        this.storeName = storeName;
        this.billNo = billNo;
        this.billAmt = billAmt;
        this.pointsAdded = pointsAdded;
        this.pointsAccrued = pointsAccrued;
        this.pointsRedemed = pointsRedemed;
        this.avgRating = avgRating;
        this.reviewGiven = reviewGiven;
        this.shopCode = shopCode;
        this.billDate = billDate;
    }

    /**
     * Reads the exact layout that writeToParcel produces. Reordering one read without the matching
     * write shifts every later value; swapping the billDate and storeName reads, for instance,
     * would give each field the other's text.
     */
    public TotalPurchaseList(Parcel in) {
        billDate = in.readString();
        storeName = in.readString();
        billNo = in.readString();
        // A flag byte of 0 means the value was null and nothing follows it; any other flag is
        // followed by the float. A billAmt of 250.0 is stored as byte 1 followed by 250.0.
        if (in.readByte() == 0) {
            billAmt = null;
        } else {
            billAmt = in.readFloat();
        }
        if (in.readByte() == 0) {
            pointsAdded = null;
        } else {
            pointsAdded = in.readDouble();
        }
        if (in.readByte() == 0) {
            pointsAccrued = null;
        } else {
            pointsAccrued = in.readDouble();
        }
        if (in.readByte() == 0) {
            pointsRedemed = null;
        } else {
            pointsRedemed = in.readDouble();
        }
        if (in.readByte() == 0) {
            avgRating = null;
        } else {
            avgRating = in.readDouble();
        }
        reviewGiven = in.readString();
        shopCode = in.readString();

    }

    /**
     * Strings are written directly because writeString accepts null. Each boxed number gets a 1 or
     * 0 presence byte first, since writeFloat and writeDouble take primitives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billDate);
        dest.writeString(storeName);
        dest.writeString(billNo);
        // Unboxing a null billAmt into writeFloat would throw a NullPointerException, so the null
        // case writes only the 0 flag.
        if (billAmt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(billAmt);
        }
        if (pointsAdded == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(pointsAdded);
        }
        if (pointsAccrued == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(pointsAccrued);
        }
        if (pointsRedemed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(pointsRedemed);
        }
        if (avgRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(avgRating);
        }
        dest.writeString(reviewGiven);
        dest.writeString(shopCode);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Double getAvgRating() {
        return avgRating;
    }

    public Float getBillAmt() {
        return billAmt;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public Double getPointsAccrued() {
        return pointsAccrued;
    }

    public Double getPointsAdded() {
        return pointsAdded;
    }

    public Double getPointsRedemed() {
        return pointsRedemed;
    }

    public String getReviewGiven() {
        return reviewGiven;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAvgRating(Double avgRating) {
        this.avgRating = avgRating;
    }

    public void setBillAmt(Float billAmt) {
        this.billAmt = billAmt;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setPointsAccrued(Double pointsAccrued) {
        this.pointsAccrued = pointsAccrued;
    }

    public void setPointsAdded(Double pointsAdded) {
        this.pointsAdded = pointsAdded;
    }

    public void setPointsRedemed(Double pointsRedemed) {
        this.pointsRedemed = pointsRedemed;
    }

    public void setReviewGiven(String reviewGiven) {
        this.reviewGiven = reviewGiven;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
