package com.quavatec.backgroundchanger;

/**
 * Permission names declared by the application.
 */
public final class Permissions {

  public static final class MessagingPermission {

    /**
     * Prefix matches BuildConfig.APPLICATION_ID; keep both in step.
     */
    public static final String C2D_MESSAGE = "com.example.textonphoto.permission.C2D_MESSAGE";
  }
}
