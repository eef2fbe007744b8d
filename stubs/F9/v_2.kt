// Obfuscated name of Readium's EnumPreferenceDelegate (a preference offering the given values), served by the project's copy (ChoiceSettingAdapter).
package F9

typealias v_2 = app.reader.settings.ChoiceSettingAdapter
