/*
 * Validates a 15- or 18-character identity number and reports the outcome as a string.
 * validateIdNumber checks the length and builds a 17-character body, then calls isIdBodyFormat,
 * isBirthDateFormat and getAreaCodes in turn. It ends by recomputing a weighted modulo-11 check
 * character. Each failed check returns its own result string fetched from the IntentKeys decoders,
 * so callers compare strings rather than catch exceptions. No state is kept between calls: the
 * patterns and the area table are rebuilt on every call.
 */
package app.settings;

import app.core.common.keys.IntentKeys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * Holder of static methods only; nothing needs constructing, and the methods can be called in any
 * order.
 */
public class IdCardValidator {

    /**
     * 判断输入的日期是否合法
     * @param input 输入日期
     * @return 输入日期合法返回true，否则返回false
     */
    public static boolean isBirthDateFormat(String input) {
        // The pattern comes from the decoder and is compiled again on each call; a null input
        // makes matcher throw NullPointerException.
        Pattern pattern = Pattern.compile(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 35));
        // matches() requires the whole string to fit the pattern, not just a prefix.
        // validateIdNumber passes in the year, month and day slices of the body, joined by decoded
        // separators.
        if (pattern.matcher(input).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 以身份证号前两位为键的地区表
     */
    public static Hashtable getAreaCodes() {
        // A fresh raw Hashtable is built on each call, so its keys and values are plain Objects.
        // validateIdNumber looks it up with the first two characters of the body.
        Hashtable hashtable = new Hashtable();
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 90), IntentKeys.StringDecoder.resolveString(new byte[]{}, 67));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 170), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 160));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 192), IntentKeys.StringDecoder.resolveString(new byte[]{}, 236));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 180), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 148));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 1), IntentKeys.StringDecoder.resolveString(new byte[]{}, 131));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 114), IntentKeys.StringDecoder.resolveString(new byte[]{}, 68));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 36), IntentKeys.StringDecoder.resolveString(new byte[]{}, 46));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 196), IntentKeys.StringDecoder.resolveString(new byte[]{}, 104));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 50), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 180));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 242), IntentKeys.StringDecoder.resolveString(new byte[]{}, 40));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 253), IntentKeys.StringDecoder.resolveString(new byte[]{}, 238));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 177), IntentKeys.StringDecoder.resolveString(new byte[]{}, 212));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 53), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 82));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 211), IntentKeys.StringDecoder.resolveString(new byte[]{}, 172));
        // As with any Hashtable, a put whose key equals an earlier key replaces that entry's value
        // instead of adding a second entry. The table can therefore hold fewer entries than there
        // are put calls.
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 192), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 96));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 160), IntentKeys.StringDecoder.resolveString(new byte[]{}, 173));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 104), IntentKeys.StringDecoder.resolveString(new byte[]{}, 226));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 210), IntentKeys.StringDecoder.resolveString(new byte[]{}, 153));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 149), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 221));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 155), IntentKeys.StringDecoder.resolveString(new byte[]{}, 161));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 185), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 48));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 85), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 200));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 104), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 239));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 205), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 10));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 243), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 72));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 20), IntentKeys.StringDecoder.resolveString(new byte[]{}, 123));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 17), IntentKeys.StringDecoder.resolveString(new byte[]{}, 218));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 93), IntentKeys.StringDecoder.resolveString(new byte[]{}, 78));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 45), IntentKeys.StringDecoder.resolveString(new byte[]{}, 18));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 126), IntentKeys.StringDecoder.resolveString(new byte[]{}, 171));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 38), IntentKeys.StringDecoder.resolveString(new byte[]{}, 94));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 14), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 171));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 46), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 205));
        hashtable.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 121), IntentKeys.StringDecoder.resolveString(new byte[]{}, 89));
        hashtable.put(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 72), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 226));
        // Returns the newly built table itself, so a caller's changes affect only that call's
        // result.
        return hashtable;
    }

    /**
     * 判断身份证号是否合法
     * @param idNumber 身份证号
     * @return 校验结果
     */
    public static String validateIdNumber(String idNumber) {
        // Eleven check characters, indexed by the weighted sum modulo 11, so each remainder from 0
        // to 10 has exactly one entry.
        String[] validateChars = new String[]{IntentKeys.StringDecoder.resolveString(new byte[]{}, 19), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 189), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 164), IntentKeys.StringDecoder.resolveString(new byte[]{}, 45), IntentKeys.StringDecoder.resolveString(new byte[]{}, 144), IntentKeys.StringDecoder.resolveString(new byte[]{}, 201), IntentKeys.StringDecoder.resolveString(new byte[]{}, 153), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 113), IntentKeys.StringDecoder.resolveString(new byte[]{}, 87), IntentKeys.StringDecoder.resolveString(new byte[]{}, 110), IntentKeys.StringDecoder.resolveString(new byte[]{}, 12)};
        // Seventeen weights, one per body position; each must parse as an integer in the loop
        // below.
        String[] validateWi = new String[]{IntentKeys.StringDecoder.resolveString(new byte[]{}, 224), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 165), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 162), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 188), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 81), IntentKeys.StringDecoder.resolveString(new byte[]{}, 82), IntentKeys.StringDecoder.resolveString(new byte[]{}, 188), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 170), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 212), IntentKeys.StringDecoder.resolveString(new byte[]{}, 39), IntentKeys.StringDecoder.resolveString(new byte[]{}, 168), IntentKeys.StringDecoder.resolveString(new byte[]{}, 207), IntentKeys.StringDecoder.resolveString(new byte[]{}, 13), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 93), IntentKeys.StringDecoder.resolveString(new byte[]{}, 20), IntentKeys.StringDecoder.resolveString(new byte[]{}, 9), IntentKeys.StringDecoder.resolveString(new byte[]{}, 226)};
        // Any exception inside is caught, and control falls to the final return. This includes a
        // null idNumber, a non-numeric slice given to parseInt, or a date that fails to parse.
        try {

            // Only lengths 15 and 18 go further; for example, a 16-character input returns here.
            if (idNumber.length() != 15 && idNumber.length() != 18) {
                return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 250);
            }

            // The body holds the 17 characters covered by the weighted checksum loop.
            String idCardBody = "";
            // An 18-character number keeps its first 17 characters; its last character is
            // recomputed later and compared.
            if (idNumber.length() == 18) {
                idCardBody = idNumber.substring(0, 17);
            } else if (idNumber.length() == 15) {
                // A decoded string is inserted after the sixth character, so the date slices at
                // positions 6 to 14 line up with the 18-character layout. The loop needs at least
                // 17 characters, that is, 6 plus the inserted length plus 9.
                idCardBody = idNumber.substring(0, 6) + IntentKeys.StringDecoder2.resolveString(new byte[]{}, 99) + idNumber.substring(6, 15);
            }

            // The body format is checked before any substring or parseInt runs on it; a body that
            // fails returns the result in the else branch.
            if (isIdBodyFormat(idCardBody)) {
                //判断出生日期的合法性
                String birthDate = idCardBody.substring(6, 10) + IntentKeys.StringDecoder2.resolveString(new byte[]{}, 175)
                        + idCardBody.substring(10, 12) + IntentKeys.StringDecoder.resolveString(new byte[]{}, 54)
                        + idCardBody.substring(12, 14);
                // Only a date the pattern accepts is parsed; any other date returns the result in
                // the else branch.
                if (isBirthDateFormat(birthDate)) {
                    GregorianCalendar curDay = new GregorianCalendar();
                    // SimpleDateFormat is lenient by default, so parse rolls an out-of-range month
                    // or day over instead of rejecting it. The explicit range checks below catch
                    // such values.
                    SimpleDateFormat sdf = new SimpleDateFormat(IntentKeys.StringDecoder.resolveString(new byte[]{}, 206));
                    // Two cases fail here. One is a birth year more than 150 years before the
                    // current year: with current year Y, year Y-151 fails and Y-150 passes. The
                    // other is a birth moment later than now, where current millis minus parsed
                    // millis is below zero.
                    if ((curDay.get(Calendar.YEAR) - Integer.parseInt(idCardBody.substring(6, 10)) > 150) || (curDay.getTime().getTime() - sdf
                            .parse(idCardBody.substring(6, 10) + IntentKeys.StringDecoder.resolveString(new byte[]{}, 28)
                                    + idCardBody.substring(10, 12) + IntentKeys.StringDecoder.resolveString(new byte[]{}, 158)
                                    + idCardBody.substring(12, 14)).getTime() < 0)) {
                        return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 213);
                    } else if ((Integer.parseInt(idCardBody.substring(10, 12)) > 12) || (Integer.parseInt(idCardBody.substring(10, 12)) == 0)) {
                        // The month slice is 0 or above 12.
                        return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 231);
                    } else if ((Integer.parseInt(idCardBody.substring(12, 14)) > 31) || (Integer.parseInt(idCardBody.substring(12, 14)) == 0)) {
                        // The day slice is 0 or above 31.
                        return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 124);
                    }
                } else {
                    // The joined date did not match the birth-date pattern.
                    return IntentKeys.StringDecoder.resolveString(new byte[]{}, 102);
                }
                //验证地址编码合法性
                if (getAreaCodes().get(idCardBody.substring(0, 2)) == null) {
                    // The first two body characters are not a key in the area table.
                    return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 46);
                }

                // Each of the 17 body characters is parsed as one digit and multiplied by its
                // weight; a character that is not a digit throws, and the catch below handles it.
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    sum = sum + Integer.parseInt(String.valueOf(idCardBody.charAt(i))) * Integer.parseInt(validateWi[i]);
                }

                // Appends the check character picked by the remainder. For example, a sum of 100
                // gives 100 % 11 = 1, which selects validateChars[1].
                idCardBody = idCardBody + validateChars[sum % 11];
                // For 18-character input, the rebuilt string must equal the input exactly. equals
                // is case-sensitive, so the check character must match the decoded entry's case.
                // For 15-character input the appended character is never compared.
                if ((idNumber.length() == 18) && (!idCardBody.equals(idNumber))) {
                    return IntentKeys.StringDecoder.resolveString(new byte[]{}, 202);
                }

            } else {
                // isIdBodyFormat rejected the body.
                return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 48);
            }
        } catch (Exception ex) {
            // The stack trace goes to standard error, and execution continues to the shared return
            // below.
            ex.printStackTrace();
        }
        // This return is reached both when every check passes and after a caught exception.
        return IntentKeys.StringDecoder2.resolveString(new byte[]{}, 155);
    }

    /**
     * 判断身份证号段的格式是否合法
     * @param idBody 身份证号段
     * @return 格式合法返回true，否则返回false
     */
    public static boolean isIdBodyFormat(String idBody) {
        // The pattern is decoded and compiled on each call; a null idBody makes matcher throw
        // NullPointerException.
        Pattern pattern = Pattern.compile(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 176));
        // Whole-string match, as in isBirthDateFormat; validateIdNumber calls this before slicing
        // the body by position.
        if (pattern.matcher(idBody).matches()) {
            return true;
        } else {
            return false;
        }
    }
}
