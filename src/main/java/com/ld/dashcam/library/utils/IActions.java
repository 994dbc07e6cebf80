package com.ld.dashcam.library.utils;

/** Marks the JieLi session service (CommunicationService); it declares no members. */
public interface IActions {
}
