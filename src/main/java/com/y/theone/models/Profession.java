package com.y.theone.models;

/**
 * Only named as a type by the code; nothing fills or reads one.
 */
public class Profession {
}
