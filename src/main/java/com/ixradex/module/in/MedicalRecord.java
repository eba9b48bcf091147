/*
 * Holds one medical record as the app reads it: patient name, age and sex as text, the
 * zhengzhuang, condition and treatment notes, and the time of the record. Every field is private
 * with a getter and no setter, so nothing in this class fills or changes them.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.Date;

/**
 * 病历.
 */
public class MedicalRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String age;
    private String sex;
    private String zhengzhuang;
    private String patientcondition;
    private String patienttreatment;
    private Date recordtime;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public String getPatientcondition() {
        return patientcondition;
    }

    public String getPatienttreatment() {
        return patienttreatment;
    }

    public Date getRecordtime() {
        return recordtime;
    }
}
