/*
 * Maps a LanguageInfo to a Locale: eight language keys, matched exactly and case-sensitively, get
 * built-in Locale constants, and any other key falls back to parsing the item's code as a BCP 47
 * tag.
 */
package com.mg.translation.utils;

import java.util.Locale;

import language.LanguageInfo;

public class LocaleMapper {
  public static Locale toLocale(LanguageInfo p) {
    String b = p.getLanguageKey();
    if ("English".equals(b)) {
      return Locale.ENGLISH;
    } else if ("French".equals(b)) {
      return Locale.FRENCH;
    } else if ("German".equals(b)) {
      return Locale.GERMAN;
    } else if ("Italian".equals(b)) {
      return Locale.ITALIAN;
    } else if ("Japanese".equals(b)) {
      return Locale.JAPANESE;
    } else if ("Korean".equals(b)) {
      return Locale.KOREAN;
    } else if ("Traditional_Chinese".equals(b)) {
      return Locale.TRADITIONAL_CHINESE;
    } else if ("Chinese".equals(b)) {
      return Locale.SIMPLIFIED_CHINESE;
    } else {
      // For example, the code pt-BR gives Portuguese for Brazil; forLanguageTag does not throw on
      // a malformed tag.
      return Locale.forLanguageTag(p.getCode());
    }
  }
}
