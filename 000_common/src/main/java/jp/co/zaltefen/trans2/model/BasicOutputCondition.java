package jp.co.zaltefen.trans2.model;

/**
 * Output condition of an organisation (company or department) for the balance outputs.
 */
public interface BasicOutputCondition {

	/** @return the organisation level that the output is summed at */
	int getLevel();

	/** @return the organisation (hierarchy) code */
	String getOrganizationCode();

	/** @return whether the levels under the output level are summed too */
	boolean isIncludeUnder();
}
