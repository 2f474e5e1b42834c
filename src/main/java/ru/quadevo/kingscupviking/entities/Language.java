/*
 * Plain data with no setters or constructor of its own; Gson fills its fields from JSON keys with
 * matching names.
 */
package ru.quadevo.kingscupviking.entities;

/**
 * One language of languages.json: the code LocaleManager stores and the name the list shows.
 */
public class Language {
    private String languageCode;
    private String name;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }
}
