package com.ralsalix.activity_text.utils;

/**
 * Items of the text lessons. TextActivity shows one random item at a time and the user types it
 * character by character, so no item may be empty.
 */
public class Lessons {

    /**
     * Common lowercase English words.
     */
    public static final String[] words = {
            "the", "and", "that", "have", "with", "this", "from", "they", "will", "would",
            "there", "their", "what", "about", "which", "when", "make", "like", "time", "just",
            "know", "take", "people", "into", "year", "your", "good", "some", "could", "them",
            "see", "other", "than", "then", "now", "look", "only", "come", "over", "think",
            "also", "back", "after", "work", "first", "well", "way", "even", "want", "because"
    };

    /**
     * Short groups of letters, digits and punctuation.
     */
    public static final String[] characters = {
            "a1b", "c2d?", "e3f!", "g4h,", "i5j.", "k6l;", "m7n:", "o8p-", "q9r'", "s0t\"",
            "u1v(", "w2x)", "y3z/", "A4B@", "C5D#", "E6F$", "G7H%", "I8J&", "K9L*", "M0N+",
            "O1P=", "Q2R_", "S3T<", "U4V>", "W5X[", "Y6Z]", "b7c{", "d8e}", "f9g~", "h0i^"
    };

    /**
     * Groups of digits, typed on the phone pad when that setting is on.
     */
    public static final String[] numbers = {
            "12", "345", "6789", "10", "2468", "1357", "90", "111", "5050", "7531",
            "864", "2020", "314", "2718", "1618", "404", "8080", "1234", "5678", "9012",
            "246", "135", "975", "8642", "3690", "147", "258", "369", "0001", "7777"
    };

    /**
     * Short plain English sentences.
     */
    public static final String[] sentence = {
            "The sun rises in the east.",
            "She reads a book every night.",
            "We walked to the park after lunch.",
            "The cat sleeps on the warm mat.",
            "Practice makes typing fast and easy.",
            "He drinks a cup of tea each morning.",
            "The train leaves at nine o'clock.",
            "Birds sing in the tall green trees.",
            "Please close the door when you leave.",
            "My friend lives near the old bridge.",
            "It rained all day on Sunday.",
            "They planted flowers in the garden.",
            "A small dog ran across the road.",
            "The shop opens early on Monday.",
            "Keep your fingers on the home row.",
            "The river flows slowly to the sea.",
            "I like to cook pasta for dinner.",
            "The children played in the snow.",
            "Our team won the game last week.",
            "Look at the stars in the clear sky."
    };
}
