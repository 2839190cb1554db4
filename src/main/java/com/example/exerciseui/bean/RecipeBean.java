/*
 * Carries one recipe entry across Android components as a Parcelable: two ints for id and type, a
 * title, two more ints and three text fields. The eight fields are written and read in one fixed
 * order with ints and strings mixed, so the Parcel constructor must mirror writeToParcel exactly
 * or every later field is read from the wrong bytes.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeBean implements Parcelable {

    public int id;
    public int recipeType;

    public String recipeItemTitle;
    public int imgRes;
    public int imgPresentRes;
    public String evaluate;
    public String ingredients;
    public String practice;

    public RecipeBean() {
    }

    public String getPractice() {
        return practice;
    }

    public String getRecipeItemTitle() {
        return recipeItemTitle;
    }

    public String getIngredients() {
        return ingredients;
    }

    @Override
    public String toString() {
        return "RecipeBean{" +
                "id=" + id +
                ", recipeType=" + recipeType +
                ", recipeItemTitle='" + recipeItemTitle + '\'' +
                ", imgRes=" + imgRes +
                ", imgPresentRes=" + imgPresentRes +
                ", evaluate='" + evaluate + '\'' +
                ", ingredients='" + ingredients + '\'' +
                ", practice='" + practice + '\'' +
                '}';
    }

    public int getImgPresentRes() {
        return imgPresentRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, recipeType, title, imgRes, imgPresentRes, evaluate, ingredients, practice.
     * A new field must be inserted at the same place in the constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.recipeType);
        dest.writeString(this.recipeItemTitle);
        dest.writeInt(this.imgRes);
        dest.writeInt(this.imgPresentRes);
        dest.writeString(this.evaluate);
        dest.writeString(this.ingredients);
        dest.writeString(this.practice);
    }

    /**
     * Null strings written by writeString come back as null from readString, so unset text fields
     * stay null rather than becoming empty.
     */
    public RecipeBean(Parcel in) {
        this.id = in.readInt();
        this.recipeType = in.readInt();
        this.recipeItemTitle = in.readString();
        this.imgRes = in.readInt();
        this.imgPresentRes = in.readInt();
        this.evaluate = in.readString();
        this.ingredients = in.readString();
        this.practice = in.readString();
    }

    public static final Parcelable.Creator<RecipeBean> CREATOR = new Parcelable.Creator<RecipeBean>() {
        @Override
        public RecipeBean createFromParcel(Parcel source) {
            return new RecipeBean(source);
        }

        @Override
        public RecipeBean[] newArray(int size) {
            return new RecipeBean[size];
        }
    };
}
