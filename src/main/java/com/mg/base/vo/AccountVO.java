package com.mg.base.vo;

import java.io.Serializable;

/**
 * The signed-in user's account as the server reports it.
 */
public class AccountVO implements Serializable {
}
