/*
 * Gson fills the private fields by reflection from JSON keys with the same names, so a renamed
 * field loads as null or 0. GamePlayTest takes suits 1 and 2 as red, and 3 and 4 as black.
 */
package ru.quadevo.kingscupviking.entities;

/**
 * One card of cards.json. title, description and instruction are names of string resources;
 * instruction may be absent.
 */
public class Card {
    private int suit;
    private String value;
    private String title;
    private String description;
    private String instruction;

    public int getSuit() {
        return suit;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInstruction() {
        return instruction;
    }
}
