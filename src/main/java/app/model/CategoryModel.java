/*
 * Carries one category, made of an id, a title, an integer position and two flags, which Gson maps
 * from JSON and which pass between Android components as a Parcelable. The two strings must be
 * non-null at construction. The flags travel through the Parcel as the ints 1 and 0 and are turned
 * back into booleans on read.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel implements Parcelable {
    @Expose
    @SerializedName("category_id")
    public String categoryId;

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("position")
    public int position;

    @Expose
    @SerializedName("is_active")
    public boolean isActive;

    @Expose
    @SerializedName("is_deleted")
    public boolean isDeleted;

    public CategoryModel(String category_id, String title, int position, boolean is_active, boolean is_deleted) {
        // Only the two strings are checked, and a null throws before any field is set.
        Intrinsics.checkNotNullParameter(category_id, "category_id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.categoryId = category_id;
        this.title = title;
        this.position = position;
        this.isActive = is_active;
        this.isDeleted = is_deleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all five fields, the strings null-safely through areEqual and the int and the flags
     * by value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryModel)) {
            return false;
        }
        CategoryModel categoryModel = (CategoryModel) obj;
        if (!Intrinsics.areEqual(this.categoryId, categoryModel.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, categoryModel.title)) {
            return false;
        }
        if (this.position != categoryModel.position) {
            return false;
        }
        if (this.isActive != categoryModel.isActive) {
            return false;
        }
        return this.isDeleted == categoryModel.isDeleted;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier hash over id, title and position, then folds in each flag as 1
        // when true and 0 when false.
        int m = ((((this.categoryId.hashCode() * 31 + this.title.hashCode()) * 31) + this.position) * 31);
        int i = this.isActive ? 1 : 0;
        // i2 starts at 1 and is set to 0 only when isDeleted is false. Example: active true and
        // deleted false give (m + 1) * 31 + 0.
        int i2 = 1;
        if (i != 0) {
            i = 1;
        }
        int i3 = (m + i) * 31;
        int i4 = this.isDeleted ? 1 : 0;
        if (i4 == 0) {
            i2 = i4;
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        return "CategoryModel(category_id=" + this.categoryId + ", title=" + this.title + ", position=" + this.position + ", is_active=" + this.isActive + ", is_deleted=" + this.isDeleted + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.categoryId);
        out.writeString(this.title);
        out.writeInt(this.position);
        // The flags are written as 1 or 0 after position, and createFromParcel reads them back in
        // the same order.
        out.writeInt(this.isActive ? 1 : 0);
        out.writeInt(this.isDeleted ? 1 : 0);
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        public CategoryModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads back as true, and the five reads run left to right to match
            // the write order.
            return new CategoryModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
