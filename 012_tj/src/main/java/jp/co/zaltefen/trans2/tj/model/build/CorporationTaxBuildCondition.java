package jp.co.zaltefen.trans2.tj.model.build;

/**
 * 法人税ビルドの条件
 */
public class CorporationTaxBuildCondition extends BuildCondition {

	/** 貸借対照表を含めるフラグ */
	protected boolean bs = false;

	/** 損益計算書を含めるフラグ */
	protected boolean pl = false;

	/** 純資産増減計算書を含めるフラグ */
	protected boolean changesInNetAssets = false;

	/**
	 * 貸借対照表を含めるフラグを返す
	 * 
	 * @return 貸借対照表を含めるフラグ
	 */
	public boolean hasBs() {
		return bs;
	}

	/**
	 * 貸借対照表を含めるフラグを設定する。
	 * 
	 * @param bs 貸借対照表を含めるフラグ
	 */
	public void setBs(boolean bs) {
		this.bs = bs;
	}

	/**
	 * 純資産増減計算書を含めるフラグを返す
	 * 
	 * @return 純資産増減計算書を含めるフラグ
	 */
	public boolean hasChangesInNetAssets() {
		return changesInNetAssets;
	}

	/**
	 * 純資産増減計算書を含めるフラグを設定する。
	 * 
	 * @param changesInNetAssets 純資産増減計算書を含めるフラグ
	 */
	public void setChangesInNetAssets(boolean changesInNetAssets) {
		this.changesInNetAssets = changesInNetAssets;
	}

	/**
	 * 損益計算書を含めるフラグを返す
	 * 
	 * @return 損益計算書を含めるフラグ
	 */
	public boolean hasPl() {
		return pl;
	}

	/**
	 * 損益計算書を含めるフラグを設定する。
	 * 
	 * @param pl 損益計算書を含めるフラグ
	 */
	public void setPl(boolean pl) {
		this.pl = pl;
	}

}
