package jp.co.zaltefen.trans.common.info;

import java.io.Serializable;

import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * What the older client screens read of the login company: the management divisions and the key
 * currency, taken from the company's account settings.
 */
public class TCompanyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Account settings of the company */
	protected final AccountConfig config;

	/**
	 * @param company login company
	 */
	public TCompanyInfo(Company company) {
		this.config = company.getAccountConfig();
	}

	/** @return names of management divisions 1-6 */
	public String[] getManageDivNames() {
		return new String[] { config.getManagement1Name(), config.getManagement2Name(), config.getManagement3Name(),
			config.getManagement4Name(), config.getManagement5Name(), config.getManagement6Name() };
	}

	/** @return whether management divisions 1-6 are used */
	public boolean[] isUseManageDivs() {
		return new boolean[] { config.isUseManagement1(), config.isUseManagement2(), config.isUseManagement3(),
			config.isUseManagement4(), config.isUseManagement5(), config.isUseManagement6() };
	}

	/** @return key currency code */
	public String getBaseCurrencyCode() {
		return config.getKeyCurrency().getCode();
	}

	/** @return decimals of the key currency */
	public int getBaseCurrencyDigit() {
		return config.getKeyCurrency().getDecimalPoint();
	}
}
