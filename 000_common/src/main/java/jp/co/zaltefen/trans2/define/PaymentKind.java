package jp.co.zaltefen.trans2.define;

/**
 * Payment kind (HOH_NAI_CODE). The payables' SQL reads 12 and 13 as the transfers (bank, FB), 14 as cheque, 15 as bill.
 */
public enum PaymentKind {

	EMP_PAY_CASH("01"),
	EMP_PAY_ACCRUED("02"),
	EMP_PAY_UNPAID("03"),
	EMP_PAY_CREDIT("04"),
	EX_PAY_CASH("11"),
	EX_PAY_BANK("12"),
	EX_PAY_FB("13"),
	EX_PAY_CHECK("14"),
	EX_PAY_BILL("15"),
	EX_PAY_OFFSET("16"),
	EX_PAY_ERASE("17"),
	EX_PAY_REMITTANCE_ABROAD("18"),
	EX_PAY_BANK_ABROAD("19"),
	OTHER("99");

	/** 値 */
	public String value;

	PaymentKind(String value) {
		this.value = value;
	}

	/**
	 * 値 → 列挙型
	 * @param value 値
	 * @return 列挙型 (該当なしはnull)
	 */
	public static PaymentKind getPaymentKind(String value) {
		for (PaymentKind em : values()) {
			if (em.value.equals(value)) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 列挙型 → 名称の文言ID
	 * @param type 列挙型
	 * @return 文言ID (nullはnull)
	 */
	public static String getName(PaymentKind type) {
		if (type == null) {
			return null;
		}
		switch (type) {
			case EMP_PAY_CASH:
				return "CDF0023";
			case EMP_PAY_ACCRUED:
				return "CDF0024";
			case EMP_PAY_UNPAID:
				return "CDF0025";
			case EX_PAY_CASH:
				return "CDF0026";
			case EX_PAY_CHECK:
				return "CDF0027";
			case EX_PAY_BILL:
				return "CDF0028";
			case EX_PAY_BANK:
				return "CDF0029";
			case EX_PAY_FB:
				return "CDF0030";
			case EX_PAY_OFFSET:
				return "CDF0031";
			case EX_PAY_ERASE:
				return "CDF0032";
			case EX_PAY_REMITTANCE_ABROAD:
				return "CDF0033";
			case EX_PAY_BANK_ABROAD:
				return "CDF0034";
			case OTHER:
				return "CDF0035";
		}
		return null;
	}

	/**
	 * @param kind 支払種別
	 * @return 口座へ振り込む支払か (社員振込, 銀行振込, FB, 海外送金, 海外振込)
	 */
	public static boolean isBankAccountPayment(PaymentKind kind) {
		return kind == EMP_PAY_UNPAID || kind == EX_PAY_BANK || kind == EX_PAY_FB || kind == EX_PAY_REMITTANCE_ABROAD
			|| kind == EX_PAY_BANK_ABROAD;
	}

	/** @return 値 (HOH_NAI_CODE) */
	public String getPaymentKind() {
		return value;
	}

}
