package com.nornenix.future;

/**
 * The presenter of the recipes (RecipePresenter).
 */
public interface IRecipePresenter {
}
