package com.y.theone.models;

public class Profession {
}
