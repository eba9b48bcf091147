/*
 * Holds a department search result: six string fields describing one department and hospital, plus
 * a list of nested Depart entries. Depart is a small serializable bean of string identifiers.
 * Neither class has JSON annotations or any logic beyond plain accessors.
 */
package com.ixradex.module.in;

import java.io.Serializable;
import java.util.List;

public class SearchDepartResult implements Serializable {
	private static final long serialVersionUID = 1L;
	
    /**
     * The list is public and also exposed through getDepartment and setDepartment. Both paths read
     * and write the same reference, and nothing copies the list.
     */
    public List<Depart> department;
    
	private String deptCode;
    private String deptName;
    private String deptPic;
    private String deptDesc;
	private String hosid;
	private String hosName;

    public List<Depart> getDepartment() {
		return department;
	}
	public void setDepartment(List<Depart> department) {
		this.department = department;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getDeptPic() {
		return deptPic;
	}
	public void setDeptPic(String deptPic) {
		this.deptPic = deptPic;
	}
	public String getDeptDesc() {
		return deptDesc;
	}
	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
	}
	public String getHosid() {
		return hosid;
	}
	public void setHosid(String hosid) {
		this.hosid = hosid;
	}
	public String getHosName() {
		return hosName;
	}
	public void setHosName(String hosName) {
		this.hosName = hosName;
	}
	/**
	 * A static nested class, so instances exist without an outer SearchDepartResult. It keeps its
	 * own serialVersionUID of 1L, independent of the outer class.
	 */
	public static class Depart implements Serializable{
		private static final long serialVersionUID = 1L;
		private String bzksid;
		public String getBzksid() {
			return bzksid;
		}
		public void setBzksid(String bzksid) {
			this.bzksid = bzksid;
		}
		public String getKstp() {
			return kstp;
		}
		public void setKstp(String kstp) {
			this.kstp = kstp;
		}
		public String getKsid() {
			return ksid;
		}
		public void setKsid(String ksid) {
			this.ksid = ksid;
		}
		public String getKsmc() {
			return ksmc;
		}
		public void setKsmc(String ksmc) {
			this.ksmc = ksmc;
		}
		public String getYyid() {
			return yyid;
		}
		public void setYyid(String yyid) {
			this.yyid = yyid;
		}
		public String getDeptFavId() {
			return deptFavId;
		}
		public void setDeptFavId(String deptFavId) {
			this.deptFavId = deptFavId;
		}
		public static long getSerialversionuid() {
			return serialVersionUID;
		}
		/**
		 * These fields are declared after the accessors that use them. Java allows this, and the
		 * order has no effect on behaviour or serialization.
		 */
		private String kstp;
		private String ksid;
		private String ksmc;
		private String yyid;
		private String deptFavId;
		

		

	}	 
}
