package com.utils;

import java.util.regex.Pattern;

//checks the inputs of the fields against the constraints and returns true or false accordingly.
public class Validator {
    public static boolean validate(Rule[] rules, String input) {
        boolean validate = true;
        // Trimming happens before any rule, so a null input throws here and the later null checks
        // never see null.
        input = input.trim();
        // Every entry of the rules array is read in order.
        for (int i = 0; i < rules.length; i++) {
            Rule rule = rules[i];

            if (rule instanceof MinRule) {
                if (input != null)
                {
                    if(input.length() >= ((MinRule) rule).minLength){
                        if(validate)
                        {
                            validate = true;
                        }
                        else
                            validate = false;
                    }
                    else validate = false;
                }
                else
                    validate = false;
            }
            if (rule instanceof RegexRule)
            {
                // Fails when an earlier rule already failed, when an inverted pattern is found, or when a
                // non-inverted pattern is not found; otherwise it resets the result to true.
                if(Pattern.compile(((RegexRule) rule).pattern).matcher(input).find()==((RegexRule) rule).inverted||!validate)
                {
                    validate = false;
                }
                else{
                    validate = true;
                }
            }
            if(rule instanceof LengthRule)
            {
                if (input != null)
                {
                    if(input.length()==0){
                        if(validate)
                        {
                            validate = true;
                        }
                        else
                            validate = false;
                    }
                    else validate = false;
                }
                else
                    validate = false;
            }
            if(rule instanceof PhoneRule)
            {
                        // Fails when an earlier rule already failed, as the other rules do.
                        validate = validate && Pattern.compile("^(?:1[-.\\s]?)?\\(?([2-9][0-9]{2})\\)?[-.\\s]?([2-9][0-9]{2})[-.\\s]?([0-9]{4})$").matcher(input).matches();
            }
        }
        return validate;
    }

}
