/*
 * Holds a position's company, title and start date, with the company and start date as nested
 * objects, exposed through getters only.
 */
package com.domain.model.creditapplication;

/**
 * One position of a LinkedIn profile.
 */
public class EmploymentValues {

    private Company company;
    private String title;
    private StartDate startDate;

    public Company getCompany() {
        return company;
    }

    public String getTitle() {
        return title;
    }

    public StartDate getStarteDate() {
        return startDate;
    }

    public static class Company {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class StartDate {

        /**
         * Plain ints, so a month or year never filled in reads as 0.
         */
        private int month;
        private int year;

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }
}
