package jp.co.zaltefen.trans2.common.ledger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter of a ledger header as shown content, with its order key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LedgerContentsAnnotation {

	/** Order key */
	int key();
}
