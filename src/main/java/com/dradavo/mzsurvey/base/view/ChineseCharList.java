package com.dradavo.mzsurvey.base.view;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.dictionary.ChineseCharacterHelper;
import com.dradavo.mzsurvey.base.db.entity.Species;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters species by what was typed on the species keyboard: the pinyin initials of the name
 * (e.g. "mws" for 马尾松), the name itself, or the species code. An empty input keeps every species.
 */
public class ChineseCharList {

    public static List<Species> filterDictionary(List<Species> species, String input) {
        List<Species> result = new ArrayList<>();
        if (species == null) {
            return result;
        }
        if (TextUtils.isEmpty(input)) {
            result.addAll(species);
            return result;
        }
        String key = input.toLowerCase(Locale.ROOT);
        for (Species s : species) {
            String name = s.getNAME() == null ? "" : s.getNAME();
            String initials = ChineseCharacterHelper.getAllFirstLetter(name).toLowerCase(Locale.ROOT);
            String code = s.getSPECIES() == null ? "" : s.getSPECIES();
            if (initials.contains(key) || name.contains(input) || code.startsWith(input)) {
                result.add(s);
            }
        }
        return result;
    }
}
