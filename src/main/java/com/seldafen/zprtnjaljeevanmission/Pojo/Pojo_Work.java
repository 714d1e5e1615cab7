/*
 * Declares an empty type with nothing in its body.
 */
package com.seldafen.zprtnjaljeevanmission.Pojo;

public class Pojo_Work {
}
