/*
 * Carries the conditions for searching the purpose master: on top of MasterCondition it adds a
 * contract type and a language, and its clone returns this type.
 */
package jp.co.zaltefen.trans2.lm.model.purpose;

import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * 目的マスタの検索条件
 */
public class PurposeSearchCondition extends MasterCondition {

	/** 契約区分 (nullは指定なし) */
	protected ContractType contractType;

	/** 言語 */
	protected String lang;

	/** @return 契約区分 */
	public ContractType getContractType() {
		return contractType;
	}

	/** @param contractType 契約区分 */
	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
	}

	/** @return 言語 */
	public String getLang() {
		return lang;
	}

	/** @param lang 言語 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	@Override
	public PurposeSearchCondition clone() {
		// Casts the superclass clone to this class so callers need no cast; the cast only holds if
		// super.clone returns an object of the same runtime class.
		return (PurposeSearchCondition) super.clone();
	}
}
