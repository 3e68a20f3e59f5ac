package com.garvolia.cloudmessaging;

public class CloudMessaging {
}
