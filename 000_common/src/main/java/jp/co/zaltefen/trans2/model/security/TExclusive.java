package jp.co.zaltefen.trans2.model.security;

/**
 * A controller that runs under exclusive control: it names the method that locks and releases.
 */
public interface TExclusive {

	/** @return 排他制御の方法 */
	TExclusiveControlMethod getExclusiveControlMethod();
}
