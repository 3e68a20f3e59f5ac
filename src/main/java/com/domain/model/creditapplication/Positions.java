/*
 * Holds a count and a list of EmploymentValues. The count is set on its own, so nothing keeps
 * _total equal to values.size().
 */
package com.domain.model.creditapplication;

import java.util.List;

public class Positions {

    private int _total;
    private List<EmploymentValues> values;

    public int get_total() {
        return _total;
    }

    public void set_total(int _total) {
        this._total = _total;
    }

    public List<EmploymentValues> getValues() {
        return values;
    }

    public void setValues(List<EmploymentValues> values) {
        this.values = values;
    }
}
