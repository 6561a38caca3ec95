/*
 * Bean Validation check for @Past on Datum values: a value passes when its calendar lies strictly
 * before the current moment, and null passes.
 */
package de.gallavo.framework.werttyp.validator;

import de.gallavo.framework.werttyp.Datum;

import java.util.Calendar;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.constraints.Past;

public class PastValidatorForDatum implements ConstraintValidator<Past, Datum> {

    @Override
    public void initialize(Past constraintAnnotation) { }

    @Override
    public boolean isValid(Datum datum, ConstraintValidatorContext context) {
        if (datum == null) {
            return true;
        }
        // before() is strict, so a Datum equal to the current instant counts as not past and
        // fails.
        Calendar mindestZeitpunkt = Calendar.getInstance();
        return datum.getCalendar().before(mindestZeitpunkt);
    }
}
