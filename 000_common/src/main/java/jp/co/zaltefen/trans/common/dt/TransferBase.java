package jp.co.zaltefen.trans.common.dt;

import java.io.Serializable;

/**
 * Base of the beans that pass between client and server: serializable, and cloneable field by
 * field (Object.clone) by the beans that offer clone().
 */
public class TransferBase implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
}
