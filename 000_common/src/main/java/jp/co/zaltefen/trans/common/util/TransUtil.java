package jp.co.zaltefen.trans.common.util;

/**
 * Codes of the tax master shared by the ledgers.
 */
public class TransUtil {

	/** Consumption tax calculation division (SZEI_MST.SZEI_KEI_KBN) */
	public enum ZeiKeiKbn {
		/** 1: sales, taxed */
		UriKazei("1"),
		/** 2: sales, exempt (export) */
		UriMenzei("2"),
		/** 3: sales, not taxed */
		UriHikazei("3"),
		/** 4: purchases, taxed */
		SirKazei("4"),
		/** 5: purchases, not taxed */
		SirHikazei("5");

		/** Value in the master */
		public final String value;

		ZeiKeiKbn(String value) {
			this.value = value;
		}
	}

	/**
	 * @param value SZEI_KEI_KBN value
	 * @return its division, null for any other value (0: out of scope)
	 */
	public static ZeiKeiKbn getZeiKeiKbn(String value) {
		for (ZeiKeiKbn kbn : ZeiKeiKbn.values()) {
			if (kbn.value.equals(value)) {
				return kbn;
			}
		}
		return null;
	}
}
