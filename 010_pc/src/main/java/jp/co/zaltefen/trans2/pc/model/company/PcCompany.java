package jp.co.zaltefen.trans2.pc.model.company;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;

/**
 * Consolidated group company (PC_BMN_MST row).
 */
public class PcCompany extends TransferBase implements TReferable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** namek */
	protected String namek;

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

	/** sumDepartment */
	protected boolean sumDepartment;

	/** segment1 */
	protected CompanySegmentType segment1;

	/** segment2 */
	protected CompanySegmentType segment2;

	/** segment3 */
	protected CompanySegmentType segment3;

	/** customerCode */
	protected String customerCode;

	/** organizationCode */
	protected String organizationCode;

	/** level */
	protected int level;

	/** superiorDepartmentCode */
	protected String superiorDepartmentCode;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return dateFrom */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom dateFrom */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return dateTo */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo dateTo */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/** @return sumDepartment */
	public boolean isSumDepartment() {
		return sumDepartment;
	}

	/** @param sumDepartment sumDepartment */
	public void setSumDepartment(boolean sumDepartment) {
		this.sumDepartment = sumDepartment;
	}

	/** @return segment1 */
	public CompanySegmentType getSegment1() {
		return segment1;
	}

	/** @param segment1 segment1 */
	public void setSegment1(CompanySegmentType segment1) {
		this.segment1 = segment1;
	}

	/** @return segment2 */
	public CompanySegmentType getSegment2() {
		return segment2;
	}

	/** @param segment2 segment2 */
	public void setSegment2(CompanySegmentType segment2) {
		this.segment2 = segment2;
	}

	/** @return segment3 */
	public CompanySegmentType getSegment3() {
		return segment3;
	}

	/** @param segment3 segment3 */
	public void setSegment3(CompanySegmentType segment3) {
		this.segment3 = segment3;
	}

	/** @return customerCode */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode customerCode */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/** @return organizationCode */
	public String getOrganizationCode() {
		return organizationCode;
	}

	/** @param organizationCode organizationCode */
	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	/** @return level */
	public int getLevel() {
		return level;
	}

	/** @param level level */
	public void setLevel(int level) {
		this.level = level;
	}

	/** @return superiorDepartmentCode */
	public String getSuperiorDepartmentCode() {
		return superiorDepartmentCode;
	}

	/** @param superiorDepartmentCode superiorDepartmentCode */
	public void setSuperiorDepartmentCode(String superiorDepartmentCode) {
		this.superiorDepartmentCode = superiorDepartmentCode;
	}

}
