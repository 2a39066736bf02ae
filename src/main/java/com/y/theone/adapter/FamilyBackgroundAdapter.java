package com.y.theone.adapter;

/** The type of MoreDetailFragment's familyBackgroundAdapter field, which nothing creates. */
public class FamilyBackgroundAdapter {
}
